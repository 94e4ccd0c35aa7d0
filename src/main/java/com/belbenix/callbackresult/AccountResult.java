/*
 * Empty result type with no fields, so it carries no parsed data.
 */
package com.belbenix.callbackresult;

public class AccountResult {
}
