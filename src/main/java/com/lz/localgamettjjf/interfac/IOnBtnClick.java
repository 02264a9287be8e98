/*
 * Click callback with untyped arguments; LockUtil reads objects[0] as an int choice.
 */
package com.lz.localgamettjjf.interfac;

public interface IOnBtnClick {
    void onClick(Object... objects);
}
