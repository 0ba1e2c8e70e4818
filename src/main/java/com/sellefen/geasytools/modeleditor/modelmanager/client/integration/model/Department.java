/*
 * Plain mutable holder for a department's name, its boss and its list of collaborators.
 * BossWidgetInstantiationHandler reads the collaborator list to fill the boss choices.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model;

import java.util.ArrayList;

public class Department {

	private String name;
	private Collaborator boss;
	/**
	 * Starts as an empty list, so addCollaborator works before setCollaborators is ever called.
	 */
	private ArrayList<Collaborator> collaborators = new ArrayList<Collaborator> ();
	
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	
	public void setBoss(Collaborator boss) {
		this.boss = boss;
	}
	
	public Collaborator getBoss() {
		return boss;
	}
	
	/**
	 * Keeps the caller's list reference rather than copying it, so later addCollaborator calls
	 * change that same list. Passing null makes the next addCollaborator throw
	 * NullPointerException.
	 */
	public void setCollaborators(ArrayList<Collaborator> collaborators) {
		this.collaborators = collaborators;
	}
	
	public void addCollaborator(Collaborator collab) {
		this.collaborators.add(collab);
	}
	
	public ArrayList<Collaborator> getCollaborators() {
		return collaborators;
	}
}
