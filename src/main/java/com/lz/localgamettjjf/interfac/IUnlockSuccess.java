/*
 * Unlock callback; LockUtil passes 0 (no lock applied), 1 (VIP page chosen) or 2 (ad watched).
 */
package com.lz.localgamettjjf.interfac;

public interface IUnlockSuccess {
    void onSuccess(int biglevel);
}
