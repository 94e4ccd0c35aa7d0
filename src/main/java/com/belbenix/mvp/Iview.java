/*
 * Package-private interface declaring no members.
 */
package com.belbenix.mvp;

interface Iview {
}
