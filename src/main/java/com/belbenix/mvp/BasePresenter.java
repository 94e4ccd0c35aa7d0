/*
 * Empty presenter marker interface with no methods.
 */
package com.belbenix.mvp;

public interface BasePresenter {
}
