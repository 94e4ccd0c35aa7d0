/*
 * Declares AccountBiz, which has no fields or methods.
 */
package com.belbenix.biz;

public class AccountBiz {
}
