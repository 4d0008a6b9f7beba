/*
 * Interface through which a drag reports an item's old and new positions.
 */
package com.garletro.interfaces;

public interface CallbackItemTouch {
    void itemTouchOnMove(int oldPosition, int newPosition);
}
