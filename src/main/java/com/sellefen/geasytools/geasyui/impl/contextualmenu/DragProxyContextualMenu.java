/*
 * Builds a contextual menu from the drag proxies of a subject element and nests a further menu
 * under any proxy that has drag proxies of its own. During init, each proxy is pointed at the
 * subject of the root menu, has its drag events re-fired on this menu's subject, and is placed in
 * mainPanel when it is a Widget. The root subject is found by walking the parent menus. The
 * overrides of the configuration and subject getters narrow the base results to the drag-proxy
 * types.
 */
package com.sellefen.geasytools.geasyui.impl.contextualmenu;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IDragProxyContextualMenuConfiguration;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragStopEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyRefusedBeforeDropEvent;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.user.client.ui.Widget;

import java.util.LinkedHashSet;

/**
 * Contextual menu for an instance of IHasContextualMenu and its drop targets
 * 
 *
 */
public class DragProxyContextualMenu extends ContextualMenu implements IDragProxyContextualMenu {

	/**
	 * @param hasContextualDragProxyMenu
	 */
	public DragProxyContextualMenu( IHasDragProxyContextualMenu hasContextualDragProxyMenu ) {
		super( hasContextualDragProxyMenu );
	}

	/**
	 * @param hasContextualMenu
	 * @param parentMenu
	 */
	public DragProxyContextualMenu( IHasDragProxyContextualMenu hasContextualMenu, IContextualMenu parentMenu ) {
		super( hasContextualMenu, parentMenu );
	}

	/**
	 * @param hasContextualDragProxyMenu
	 * @param configuration
	 */
	public DragProxyContextualMenu( IHasDragProxyContextualMenu hasContextualDragProxyMenu, IDragProxyContextualMenuConfiguration configuration ) {
		super( hasContextualDragProxyMenu, configuration );
	}

	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.impl.contextualmenu.ContextualMenu#init()
	 */
	@Override
	protected void init() {
		// The base menu setup runs first, and the loop below then adds proxies to mainPanel.
		super.init();
		// If the subject returns null instead of a set, only the base menu is built.
		if ( getHasContextualDragProxyMenu().getDragProxies() != null ) {
			// LinkedHashSet keeps insertion order, so the proxies appear in mainPanel in the order
			// the subject added them.
			LinkedHashSet< IHasMenuDragProxy >ps = getHasContextualDragProxyMenu().getDragProxies();
			for ( IHasMenuDragProxy p : ps ) {
				// Every proxy, even one inside a deeply nested menu, gets the subject of the
				// outermost menu. Its subject therefore always refers to the element the whole
				// menu tree belongs to.
				p.setContextualMenuSubject( getTopLevelHasContextualMenu() );
				// The events are re-fired on this menu's own subject. In a nested menu, that
				// subject is the parent proxy rather than the root.
				addDragProxyHandler( p );
				if ( p.getDragProxies() != null && p.getDragProxies().size() > 0 ) {
					// An empty or null proxy set gets no nested menu. The new menu takes p as its
					// subject and this menu as its parent, and it is not stored in a field here.
					new DragProxyContextualMenu( p, this );
				}
				// Proxies that are not Widgets still get their subject and forwarding handler but
				// are not added to the panel.
				if ( p instanceof Widget )
					mainPanel.add( ( Widget ) p );
			}
		}
	}

	/**
	 * Walks up the parent menus and returns the subject of the root menu.
	 */
	private IHasDragProxyContextualMenu getTopLevelHasContextualMenu() {
		IDragProxyContextualMenu current;
		// A menu without a parent is the root, so its own subject is returned.
		if ( getParentMenu() == null ) {
			return getHasContextualDragProxyMenu();
		}

		// The loop has an empty body, and its header climbs one level per pass. For example, with
		// C under B and B under A: current starts at B, moves to A because B has a parent, then
		// stops because A has none. Each ancestor must be an IDragProxyContextualMenu, or the cast
		// throws.
		for ( current = ( IDragProxyContextualMenu ) getParentMenu();
				current.getParentMenu() != null;
				current = ( IDragProxyContextualMenu ) current.getParentMenu() ) {
		}
		return current.getHasContextualDragProxyMenu();
	}

	/**
	 * Forwards every drag proxy event of the given proxy to this menu's subject.
	 * 
	 * @param p
	 */
	private void addDragProxyHandler( IHasMenuDragProxy p ) {
		// All seven callbacks cast the event to GwtEvent and fire it unchanged on this menu's
		// subject. A proxy event that is not a GwtEvent would throw ClassCastException.
		p.addDragProxyHandler( new IDragProxyHandler() {

			@Override
			public void onProxyRefusedBeforeDrop( IProxyRefusedBeforeDropEvent event ) {
				getHasContextualDragProxyMenu().fireEvent( ( GwtEvent< ? > ) event );
			}

			@Override
			public void onProxyRefusedAfterDrop( IProxyRefusedAfterDropEvent event ) {
				getHasContextualDragProxyMenu().fireEvent( ( GwtEvent< ? > ) event );
			}

			@Override
			public void onProxyDragStop( IProxyDragStopEvent event ) {
				getHasContextualDragProxyMenu().fireEvent( ( GwtEvent< ? > ) event );
			}

			@Override
			public void onProxyDragStart( IProxyDragStartEvent event ) {
				getHasContextualDragProxyMenu().fireEvent( ( GwtEvent< ? > ) event );
			}

			@Override
			public void onProxyDragMove( IProxyDragMoveEvent event ) {
				getHasContextualDragProxyMenu().fireEvent( ( GwtEvent< ? > ) event );
			}

			@Override
			public void onProxyAcceptedBeforeDrop( IProxyAcceptedBeforeDropEvent event ) {
				getHasContextualDragProxyMenu().fireEvent( ( GwtEvent< ? > ) event );
			}

			@Override
			public void onProxyAcceptedAfterDrop( IProxyAcceptedAfterDropEvent event ) {
				getHasContextualDragProxyMenu().fireEvent( ( GwtEvent< ? > ) event );
			}

		} );
	}

	
	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.impl.contextualmenu.ContextualMenu#getConfiguration()
	 */
	@Override
	public IDragProxyContextualMenuConfiguration getConfiguration() {
		// This narrows the base result. The cast succeeds only when the stored configuration is an
		// IDragProxyContextualMenuConfiguration.
		return ( IDragProxyContextualMenuConfiguration ) super.getConfiguration();
	}

	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.impl.contextualmenu.ContextualMenu#getHasContextualDragProxyMenu()
	 */
	@Override
	public IHasDragProxyContextualMenu getHasContextualDragProxyMenu() {
		// Every constructor takes an IHasDragProxyContextualMenu as the subject, and this cast to
		// the narrower type relies on that.
		return ( IHasDragProxyContextualMenu ) super.getHasContextualDragProxyMenu();
	}

}
