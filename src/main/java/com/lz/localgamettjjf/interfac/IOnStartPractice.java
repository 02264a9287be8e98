package com.lz.localgamettjjf.interfac;

/**
 * Receives the number of questions to start with; single int, nothing returned.
 */
public interface IOnStartPractice {
    void onStart(int questionCnt);
}
