package com.sellefen.torladex.model.bpel.api;

import org.w3c.dom.Document;

/**
 * Stand-in for the maker's BPEL model (torladex, not served): one generated WS-BPEL 2.0 process,
 * held as its XML document. Made by the BPELGenerator stand-in, written by BPELFileWriter.
 */
public class BPELProcess {

	private final String name;
	private final Document document;

	public BPELProcess(String name, Document document) {
		this.name = name;
		this.document = document;
	}

	public String getName() {
		return name;
	}

	public Document getDocument() {
		return document;
	}
}
