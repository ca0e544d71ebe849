// Stand-in for the number keyboard's listener (XNumberKeyboard's OnNumberKeyboardListener): told of each key pressed on an XNumberKeyboardView.
package com.handmark.xnumberkeyboard.android;

public interface OnNumberKeyboardListener {
    /** A digit or the point was pressed; text is the key's text ("0" to "9" or "."). */
    void onNumberKey(String text);

    /** The delete key was pressed. */
    void onDeleteKey();
}
