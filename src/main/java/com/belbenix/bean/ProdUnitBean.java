package com.belbenix.bean;

/** 产品单位 */
class ProdUnitBean {

}
