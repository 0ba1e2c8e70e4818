/*
 * Records the order in which several model proxies were changed, so one undo or redo call steps
 * back or forward across models. Each registered proxy gets an observer whose afterMethodCalled
 * appends that proxy to the session list. undo and redo then delegate to HistoryManager for that
 * proxy's own snapshots. The pointer marks the last change applied, and -1 means nothing to undo.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client;

import java.util.ArrayList;
import java.util.List;

public class UndoRedoSession {

	private List<ModelProxy> history;
	private int pointer;
	private List<IUndoRedoSessionHandler> handlers;
	
	public UndoRedoSession() {
		history = new ArrayList<ModelProxy>();
		pointer = -1;
		handlers = new ArrayList<IUndoRedoSessionHandler>();
	}
	
	public void registerModel(Object model) {
		// Anything other than a ModelProxy throws IllegalStateException.
		if (model instanceof ModelProxy) {
			ObservableManager.getInstance().addMethodObserver(model, new MethodObserver<ModelProxy>() {

				public void afterMethodCalled(ModelProxy model, Object ... params) {
					pointer++;
					history.add(pointer, model);
					// Handlers see the new entry before the redo tail is dropped.
					for (IUndoRedoSessionHandler h : handlers) {
						h.onAddModelToHistory(model);
					}
					// drop every entry after the newly added one
					if ((history.size() - 1) > pointer) {
						for (int i = (history.size() - 1); i > pointer; i--) {
							history.remove(i);
						}
					}
				}

				public void beforeMethodCalled(ModelProxy model, Object ... params) {
				}
				
			});
			
		}
		else {
			throw new IllegalStateException("Object "+model+" is not instance of"+ModelProxy.class);
		}
	}
	
	public void undo() {
		if(hasMoreUndo()) {
			// Unlike redo, the entry is read at the current pointer and the pointer moves
			// afterwards, since the pointer names the last change done. HistoryManager.undo throws
			// if that proxy has no earlier snapshot.
			ModelProxy previousModel = history.get(pointer);
			for (IUndoRedoSessionHandler h : handlers) {
				h.onBeforeUndo(previousModel);
			}
			HistoryManager.getInstance().undo(previousModel);
			for (IUndoRedoSessionHandler h : handlers) {
				h.onAfterUndo(previousModel);
			}
			pointer--;
		}
	}
	
	public void redo() {
		if(hasMoreRedo()) {
			pointer++;
			ModelProxy nextModel = history.get(pointer);
			for (IUndoRedoSessionHandler h : handlers) {
				h.onBeforeRedo(nextModel);
			}
			HistoryManager.getInstance().redo(nextModel);
			for (IUndoRedoSessionHandler h : handlers) {
				h.onAfterRedo(nextModel);
			}
		}
	}
	
	public void addHandler(IUndoRedoSessionHandler handler) {
		handlers.add(handler);
	}
	
	public boolean hasMoreUndo() {
		// At pointer 0 one change is still undoable, so the bound is one lower than
		// ModelHistory's.
		if(pointer>=0) return true;
		else return false;
	}
	
	public boolean hasMoreRedo() {
		if((pointer+1)<=history.size()-1) return true;
		else return false;
	}
	
	public interface IUndoRedoSessionHandler {
		public void onBeforeUndo(ModelProxy model);
		public void onBeforeRedo(ModelProxy model);
		public void onAfterUndo(ModelProxy model);
		public void onAfterRedo(ModelProxy model);
		public void onAddModelToHistory(ModelProxy model);
	}

}
