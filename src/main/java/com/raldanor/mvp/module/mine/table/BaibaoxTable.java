/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.raldanor.mvp.module.mine.table;

public class BaibaoxTable {
}
