/*
 * Keeps a separate undo/redo history of state snapshots for each model proxy, and restores a proxy
 * by copying a stored snapshot into it. One static instance holds every map, keyed by proxy, so
 * all callers share one history per proxy. addModelToHistory stores a snapshot and then notifies
 * that proxy's historization handlers. undo and redo move that proxy's pointer and call copy on
 * the proxy. Copy handlers and undo/redo subscribers are only stored here and handed back.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class HistoryManager<T> {
	
	private HashMap<ModelProxy, ModelHistory> modelsHistory = new HashMap<ModelProxy, ModelHistory>();
	private HashSet<ModelProxy> undoredoSuscribers = new HashSet<ModelProxy>();
	private HashMap<ModelProxy, List<IHistorizationHandler>> historizationHandlers = new HashMap<ModelProxy, List<IHistorizationHandler>>();
	private HashMap<ModelProxy, List<ICopyHandler>> copyHandlers = new HashMap<ModelProxy, List<ICopyHandler>>();
	
	/**
	 * Created eagerly as a raw type, so getInstance returns this same object whatever T the caller
	 * names.
	 */
	private static HistoryManager instance = new HistoryManager();
	
	private HistoryManager() {
		
	}
	
	public void addUndoRedoSuscriber(ModelProxy undoredo) {
		undoredoSuscribers.add(undoredo);
	}
	
	public static <T> HistoryManager getInstance() {
		return instance;
	}
	
	/**
	 * A proxy's ModelHistory is created on its first snapshot. The state must implement
	 * HasModelManager or the cast throws ClassCastException. Handlers run after the snapshot is
	 * stored, in registration order.
	 */
	public void addModelToHistory(ModelProxy model, T state) {
		ModelHistory history = modelsHistory.get(model);
		if (history == null) {
			history = new ModelHistory(model);
		}
		history.addModelToHistory((HasModelManager) state);
		modelsHistory.put(model, history);
		
		List<IHistorizationHandler> handlers = historizationHandlers.get(model);
		if (handlers!=null) {
			for (IHistorizationHandler h : handlers) {
				h.onHistorize(model);
			}
		}
	}
	
	/**
	 * Handlers are kept per proxy in insertion order, and adding the same handler twice makes it
	 * run twice.
	 */
	public void addHistorizationHandler(ModelProxy model, IHistorizationHandler handler) {
		List<IHistorizationHandler> handlers = historizationHandlers.get(model);
		if (handlers==null) {
			handlers = new ArrayList<IHistorizationHandler>(); 
		}
		handlers.add(handler);
		historizationHandlers.put(model, handlers);
	}
	
	public void addCopyHandler(ModelProxy model, ICopyHandler handler) {
		List<ICopyHandler> handlers = copyHandlers.get(model);
		if (handlers==null) {
			handlers = new ArrayList<ICopyHandler>(); 
		}
		handlers.add(handler);
		copyHandlers.put(model, handlers);
	}
	
	/**
	 * Returns null when no copy handler was registered for the proxy, otherwise the live list.
	 */
	public List<ICopyHandler> getCopyHandlers(ModelProxy modelProxy) {
		return copyHandlers.get(modelProxy);
	}
	
	/**
	 * Throws IllegalStateException rather than returning false when the model has no history yet;
	 * hasMoreRedo behaves the same way.
	 */
	public boolean hasMoreUndo(T model) {
		ModelHistory history = modelsHistory.get(model);
		if (history == null) {
			throw new IllegalStateException("Object "+model+" doesn't have any history yet");
		}
		return history.hasMoreUndo();
	}
	
	public boolean hasMoreRedo(T model) {
		ModelHistory history = modelsHistory.get(model);
		if (history == null) {
			throw new IllegalStateException("Object "+model+" doesn't have any history yet");
		}
		return history.hasMoreRedo();
	}
	
	public HashSet<ModelProxy> getUndoredoSuscribers() {
		return undoredoSuscribers;
	}

	/**
	 * hasMoreUndo supplies both errors: no history at all, or already at the oldest snapshot.
	 */
	public void undo(T model) {
		if (!hasMoreUndo(model)) {
			throw new IllegalStateException("Object "+model+" doesn't have any history anymore");
		}
		ModelHistory history = modelsHistory.get(model);
		history.undo();
	}
	
	public void redo(T model) {
		if (!hasMoreRedo(model)) {
			throw new IllegalStateException("Object "+model+" doesn't have any history anymore");
		}
		ModelHistory history = modelsHistory.get(model);
		history.redo();
	}
	
	/**
	 * Snapshots are held in order, and actualStatePointer marks the one the proxy currently
	 * mirrors; -1 means empty.
	 */
	public class ModelHistory {
		private ModelProxy refModel;
		private List<HasModelManager> history;
		private int actualStatePointer;
		
		public ModelHistory(ModelProxy model) {
			refModel = model;
			history = new ArrayList<HasModelManager>();
			actualStatePointer = -1;
		}

		public void addModelToHistory(HasModelManager model) {
			/*
			 * Cette methode ajoute models a l'historique en fonction de l'etat
			 * actuel du pointeur. Si on ajoute un etat alors qu'on est revenu
			 * en arriere dans l'historique, les etats superieurs sont
			 * supprimes. Une fois cela fait, le pointeur se positionne sur le
			 * dernier etat.
			 */

			actualStatePointer++;
			// Example: [A,B,C] after two undos has pointer 0. Adding D sets pointer 1 and inserts
			// it to give [A,D,B,C], then the loop removes indices 3 and 2, leaving [A,D].
			history.add(actualStatePointer, model);
			
			if ((history.size() - 1) > actualStatePointer) {
				// Removal runs from the end downward so the indices still to be removed stay
				// valid.
				for (int i = (history.size() - 1); i > actualStatePointer; i--) {
					history.remove(i);
				}
			}
		}
		
		/**
		 * The pointer moves before the read, so undo on [A,B,C] at pointer 2 copies B into the
		 * proxy.
		 */
		public void undo() {
			if (hasMoreUndo()) {
				actualStatePointer--;
				HasModelManager previousStateModel = history.get(actualStatePointer);
				refModel.copy(previousStateModel);
			}
		}
		
		public void redo() {
			if (hasMoreRedo()) {
				actualStatePointer++;
				HasModelManager nextStateModel = history.get(actualStatePointer);
				refModel.copy(nextStateModel);
			}
		}
		
		/**
		 * Needs at least two snapshots, because the first one is the baseline and cannot itself be
		 * undone.
		 */
		public boolean hasMoreUndo() {
			if((actualStatePointer-1)>=0) return true;
			else return false;
		}
		
		public boolean hasMoreRedo() {
			if((actualStatePointer+1)<=history.size()-1) return true;
			else return false;
		}
		
	}
	
	public interface IHistorizationHandler {
		public void onHistorize(ModelProxy model);
	}
	
	public interface ICopyHandler {
		public void onCopy(ModelProxy model);
	}

}
