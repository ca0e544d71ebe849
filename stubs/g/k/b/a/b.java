// Stand-in for the number keyboard's listener (minified as g.k.b.a.b): told of each key pressed on an XNumberKeyboardView.
package g.k.b.a;

public interface b {
    /** A digit or the point was pressed; text is the key's text ("0" to "9" or "."). */
    void onNumberKey(String text);

    /** The delete key was pressed. */
    void onDeleteKey();
}
