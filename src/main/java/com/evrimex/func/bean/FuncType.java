/*
 * Entry kinds; FuncHelper fills tab data only for FuncMenu and GoldCoin.
 */
package com.evrimex.func.bean;

/**
 * 功能类型
 */
public enum FuncType {
    FuncMenu,
    GoldCoin,
    Close
}
