/*
 * Marks the header row of a table; it adds nothing to IRow.
 */
package com.sellefen.geasytools.widgets.core.api.table;

public interface IHeader extends IRow {

}
