// Stand-in for the RSImageProcessing add-on library's processing class, written from this tree's call sites.
package com.rootsoft.imageprocessing;

public class RSImageProcessing {
	public void Initialize() {
	}
}
