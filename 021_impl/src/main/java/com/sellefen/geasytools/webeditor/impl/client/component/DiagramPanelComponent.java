package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.webeditor.api.components.IDiagramPanelComponent;
import com.sellefen.geasytools.webeditor.api.layout.IContentPanelPlaceHolder;
import com.sellefen.geasytools.webeditor.api.project.content.events.ICopyEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IDeleteEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IPasteEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISelectAllEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A content panel that shows a diagram. Its edit actions act on the diagram's selection while
 * the panel is the current one.
 */
public abstract class DiagramPanelComponent  extends PanelComponent implements IDiagramPanelComponent{

	private boolean saved;

	public boolean isSaved() {
		return saved;
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
	}

	public IUserContentHandler getUserContentHandler() {
		return new IUserContentHandler() {
			public void onCopy(ICopyEvent ev) {
			}

			public void onPaste(IPasteEvent ev) {
			}

			public void onDelete(IDeleteEvent ev) {
				if (isActual()) {
					for (ISelectable s : new ArrayList<ISelectable>(getDiagramView().getSelectedElements().values())) {
						getDiagramView().removeElement((IUIElement) s);
					}
				}
			}

			public void onSelectAll(ISelectAllEvent ev) {
				if (isActual()) {
					HashMap<String, ISelectable> all = new HashMap<String, ISelectable>();
					for (IUIElement e : getDiagramView().getUIElements().values()) {
						if (e instanceof ISelectable) {
							all.put(e.getId(), (ISelectable) e);
						}
					}
					getDiagramView().setSelectedElements(all);
				}
			}
		};
	}

	private boolean isActual() {
		return ((IContentPanelPlaceHolder) getPlaceHolder()).getActualPanel() == this;
	}
}
