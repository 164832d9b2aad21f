// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager.util), which can't be had:
// adds an object to its owner and applies recorded attribute/reference changes as undoable EMF edit commands.
package com.ibm.btools.model.modelmanager.util;

import com.ibm.btools.emf.cf.BtCompoundCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;

public class AddUpdateObjectCommand extends BtCompoundCommand {

	private static final int SET = 0, ADD = 1, REMOVE = 2;

	private EObject object;
	private EObject owner;
	private EReference feature;
	private int index = CommandParameter.NO_INDEX;
	/** Changes recorded before execute: {kind, feature, value}. */
	private List<Object[]> changes = new ArrayList<Object[]>();
	private boolean executed = false;

	/** Updates obj in place. */
	public AddUpdateObjectCommand(EObject obj) {
		this.object = obj;
	}

	/** Adds obj to owner's feature (nothing is attached when owner or feature is null). */
	public AddUpdateObjectCommand(EObject obj, EObject owner, EReference feature) {
		this.object = obj;
		this.owner = owner;
		this.feature = feature;
	}

	public AddUpdateObjectCommand(EObject obj, EObject owner, EReference feature, int index) {
		this(obj, owner, feature);
		this.index = index;
	}

	public EObject getObject() {
		return object;
	}

	/** Executable once it holds an object, even with no changes recorded. */
	public boolean canExecute() {
		return object != null;
	}

	public void setAttribute(EAttribute attribute, Object value) {
		change(SET, attribute, value);
	}

	public void setReference(EReference reference, EObject value) {
		change(SET, reference, value);
	}

	public void addReference(EReference reference, EObject value) {
		change(ADD, reference, value);
	}

	public void removeReference(EReference reference, EObject value) {
		change(REMOVE, reference, value);
	}

	/** Records a change; once executed, the change is applied at once. */
	private void change(int kind, EStructuralFeature f, Object value) {
		if (executed)
			apply(kind, f, value);
		else
			changes.add(new Object[] { Integer.valueOf(kind), f, value });
	}

	private boolean apply(int kind, EStructuralFeature f, Object value) {
		Command cmd;
		if (kind == ADD)
			cmd = new AddCommand(BasicCommandConstants.dummyEditingDomain, object, f, value);
		else if (kind == REMOVE)
			cmd = new RemoveCommand(BasicCommandConstants.dummyEditingDomain, object, f, value);
		else
			cmd = new SetCommand(BasicCommandConstants.dummyEditingDomain, object, f, value);
		return appendAndExecute(cmd);
	}

	/** Attaches the object to its owner (add for a many-valued feature, else set), then applies the recorded changes. */
	public void execute() {
		super.execute();
		// whatever was appended before has run: later appendAndExecute calls must not run it again
		isPrepared = true;
		isExecutable = true;
		executed = true;
		if (owner != null && feature != null) {
			Command attach = feature.isMany()
					? new AddCommand(BasicCommandConstants.dummyEditingDomain, owner, feature, object, index)
					: new SetCommand(BasicCommandConstants.dummyEditingDomain, owner, feature, object);
			appendAndExecute(attach);
		}
		for (Object[] c : changes)
			apply(((Integer) c[0]).intValue(), (EStructuralFeature) c[1], c[2]);
		changes.clear();
	}
}
