/*
 * Receives the text entered when InputDialog's set button is pressed.
 */
package com.obtania.util;

public interface TextCallback {
    void onTextEntered(final String text);
}
