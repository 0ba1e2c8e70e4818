package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.IPoint;
import com.sellefen.geasytools.geasyui.api.core.IRegion;

/**
 * A rectangular region between its north-west and south-east corners, optionally tied to the
 * subject (element, panel) that covers it.
 */
public class Region<T> implements IRegion {

	private IPoint northWestPoint;

	private IPoint southEastPoint;

	private T subject;

	public Region(IPoint northWestPoint, IPoint southEastPoint) {
		this(northWestPoint, southEastPoint, null);
	}

	public Region(IPoint northWestPoint, IPoint southEastPoint, T subject) {
		this.northWestPoint = northWestPoint;
		this.southEastPoint = southEastPoint;
		this.subject = subject;
	}

	/**
	 * Borders included.
	 */
	@Override
	public boolean contains(IPoint p) {
		return p.greaterThan(northWestPoint) && p.smallerThan(southEastPoint);
	}

	@Override
	public IPoint getNorthWestPoint() {
		return northWestPoint;
	}

	@Override
	public IPoint getSouthEastPoint() {
		return southEastPoint;
	}

	public T getSubject() {
		return subject;
	}
}
