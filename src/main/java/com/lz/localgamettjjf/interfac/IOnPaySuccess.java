/*
 * Single no-argument success callback, named for payment completion.
 */
package com.lz.localgamettjjf.interfac;

public interface IOnPaySuccess {
    void onSuccess();
}
