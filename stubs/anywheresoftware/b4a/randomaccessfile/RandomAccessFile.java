// Stand-in for the B4A RandomAccessFile library, written from this tree's call sites.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/** An object is stored as: int length of the rest, byte 1 when compressed, the (deflated) serialized object. */
public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	/**
	 * Java serialization is used, so only Serializable objects can be written, and the bytes
	 * differ from the B4A library's own format, so files it wrote can't be read here.
	 */
	public void WriteObject(Object o, boolean compress, long position) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		OutputStream out = compress ? new DeflaterOutputStream(bytes) : bytes;
		try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
			oos.writeObject(o);
		}
		file.seek(position);
		file.writeInt(bytes.size() + 1);
		file.writeByte(compress ? 1 : 0);
		file.write(bytes.toByteArray());
		CurrentPosition = file.getFilePointer();
	}

	public Object ReadObject(long position) throws IOException, ClassNotFoundException {
		file.seek(position);
		byte[] data = new byte[file.readInt() - 1];
		boolean compressed = file.readByte() == 1;
		file.readFully(data);
		CurrentPosition = file.getFilePointer();
		InputStream in = new ByteArrayInputStream(data);
		try (ObjectInputStream ois = new ObjectInputStream(compressed ? new InflaterInputStream(in) : in)) {
			return ois.readObject();
		}
	}

	public void Close() throws IOException { file.close(); }
}
