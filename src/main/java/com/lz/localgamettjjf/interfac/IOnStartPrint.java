package com.lz.localgamettjjf.interfac;

/**
 * Receives the number of questions to start with; single int, nothing returned.
 */
public interface IOnStartPrint {
    void onStart(int questionCnt);
}
