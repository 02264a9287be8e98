package com.lz.localgamettjjf.interfac;

/**
 * Receives the biglevel to start; single int, nothing returned.
 */
public interface IOnStartPrint {
    void onStart(int biglevel);
}
