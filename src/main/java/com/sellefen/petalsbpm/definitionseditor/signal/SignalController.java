/*
 * Wires a signal grid's editing to signal events. The constructor registers this controller as the
 * panel's grid handler and installs an item-definition combo box as the editor of the
 * structure-ref column. A cell click remembers the clicked row's record, and a later combo
 * selection writes the chosen value into that record's structure-ref field, so the click has to
 * come first. After each record edit, the first selected signal is checked and, if it has a name,
 * announced through an AddSignalEvent.
 */
package com.sellefen.petalsbpm.definitionseditor.signal;

import com.sellefen.geasytools.gwtextwidgets.grid.events.AddElementEvent;
import com.sellefen.geasytools.gwtextwidgets.grid.events.AfterEditRecordEvent;
import com.sellefen.geasytools.gwtextwidgets.grid.events.BeforeEditRecordEvent;
import com.sellefen.geasytools.gwtextwidgets.grid.events.CellClickEvent;
import com.sellefen.geasytools.gwtextwidgets.grid.events.EditableGridHandler;
import com.sellefen.geasytools.gwtextwidgets.grid.events.RemoveElementEvent;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.common.IItemDefinitionBean;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.process.event.ISignalBean;
import com.sellefen.petalsbpm.definitionseditor.Constants;
import com.sellefen.petalsbpm.definitionseditor.common.AbstractController;
import com.sellefen.petalsbpm.definitionseditor.definitions.events.AddSignalEvent;
import com.sellefen.petalsbpm.definitionseditor.itemdefinition.ItemDefinitionRefComboBox;
import com.gwtext.client.data.Record;
import com.gwtext.client.widgets.form.ComboBox;
import com.gwtext.client.widgets.form.event.ComboBoxListenerAdapter;
import com.gwtext.client.widgets.grid.GridEditor;

import java.util.List;

public class SignalController extends AbstractController implements
		EditableGridHandler {

	private SignalPanel signalPanel;
	private List<IItemDefinitionBean> structureRefs;
	/**
	 * Row record captured by onCellClick that the combo listener writes into; it stays null until
	 * a cell has been clicked.
	 */
	private Record actualRecord;

	public SignalController(SignalPanel signalPanel,
			List<IItemDefinitionBean> structureRefs) {
		super();
		this.signalPanel = signalPanel;
		this.structureRefs = structureRefs;
		this.signalPanel.addHandler(this);
		init();
	}

	private void init() {
		ItemDefinitionRefComboBox itemRef = new ItemDefinitionRefComboBox(
				this.structureRefs);
		itemRef.addListener(new ComboBoxListenerAdapter() {
			@Override
			public void onSelect(ComboBox comboBox, Record record, int index) {
				// Stores the picked option's "value" entry under the structure-ref key of the row
				// last clicked, not necessarily the row being edited.
				actualRecord.set(Constants.Signal.structureRef.toString(),
						record.getAsObject("value"));
			}

		});
		this.signalPanel.getStructureRefColumn()
				.setEditor(new GridEditor(itemRef));
	}

	@Override
	public void onAddElement(AddElementEvent<?> event) {
	}

	@Override
	public void onAfterEditRecord(AfterEditRecordEvent<?> event) {
		validate((ISignalBean) signalPanel.getSelectedValues().get(0));
	}

	private void validate(ISignalBean signalBean) {
		// Null or empty names are dropped without notice, so an unnamed signal never reaches
		// AddSignalEvent listeners. Once it is named, every later edit of it fires the event
		// again.
		if (signalBean.getName() != null && !signalBean.getName().equals("")) {
			fireEvent(new AddSignalEvent(signalBean));
		}
	}	

	@Override
	public void onBeforeEditorRecord(BeforeEditRecordEvent<?> event) {
	}

	@Override
	public void onRemoveElement(RemoveElementEvent<?> event) {
	}

	@Override
	public void onCellClick(CellClickEvent event) {
		this.actualRecord = this.signalPanel.getGridPanel().getStore()
				.getAt(event.getRowIndex());
	}

}
