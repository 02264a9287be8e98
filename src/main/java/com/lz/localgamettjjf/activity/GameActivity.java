/*
 * Declares an activity with no members of its own, inheriting all behavior from BaseActivity.
 */
package com.lz.localgamettjjf.activity;

public class GameActivity extends BaseActivity{
}
