package com.sellefen.geasytools.webeditor.api.components;

/**
 * How a dispatched component replaces the ones already in its place holder.
 */
public interface IReplaceMode {
}
