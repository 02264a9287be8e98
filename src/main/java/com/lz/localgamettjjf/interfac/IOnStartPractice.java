package com.lz.localgamettjjf.interfac;

/**
 * Receives the biglevel to start; single int, nothing returned.
 */
public interface IOnStartPractice {
    void onStart(int biglevel);
}
