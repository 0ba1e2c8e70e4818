/*
 * Shape that owns an insertion-ordered set of labels, which can be replaced as a whole or changed
 * one label at a time.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

import java.util.LinkedHashSet;

public interface ILabeledShape extends IShape {

	public LinkedHashSet<ILabel> getOwnedLabels();

	public void setOwnedLabels(LinkedHashSet<ILabel> ownedLabels);

	public void addOwnedLabel(ILabel ownedLabel);

	public void removeOwnedLabel(ILabel ownedLabel);

}
