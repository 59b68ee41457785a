// Stand-in for the B4A ContactsUtils class module (its contact type only), written from this tree's call sites.
package de.veltevel.bubblelauncherxda;

public class contactsutils {
public static class _cucontact{
public long Id;
public String DisplayName;
public void Initialize() {
Id = 0L;
DisplayName = "";
}
}
}
