package com.ixdemex.cpstest.ui;

/**
 * CustomDialog's call back into its Activity: start a new round of the given seconds.
 */
public interface MyInterface {
    void startNewGame(int seconds);
}
