// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager.clipboard), which can't be had:
// deep-copies the clipboard value under a key into a new container; each copy gets a fresh id, prefixed with the key.
// References to objects copied by an earlier paste (the copy table) point at those copies.
package com.ibm.btools.model.modelmanager.clipboard;

import com.ibm.btools.infrastructure.util.UIDGenerator;
import com.ibm.btools.model.modelmanager.util.BasicCommandConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;

public class CopyAndPasteCopyDeepCmd extends CompoundCommand {

	private String rootObjectKey;
	private EObject newContainer;
	private Map copyMap;
	private Object copiedObject;

	public void setRootObjectKey(String rootObjectKey) {
		this.rootObjectKey = rootObjectKey;
	}

	public void setNewContainer(EObject newContainer) {
		this.newContainer = newContainer;
	}

	/** Original -> copy, for every object copied. */
	public Map getCopyMap() {
		return copyMap;
	}

	/** The copy: a list when the clipboard held a list, else one object. */
	public Object getCopiedObject() {
		return copiedObject;
	}

	public boolean canExecute() {
		Object value = rootObjectKey == null ? null : Clipboard.getClipboardInstance().getObject(rootObjectKey);
		return newContainer != null && (value instanceof EObject || value instanceof List && !((List) value).isEmpty());
	}

	public void execute() {
		Clipboard clipboard = Clipboard.getClipboardInstance();
		final Map<EObject, EObject> table = clipboard.getCopyTable();
		Object value = clipboard.getObject(rootObjectKey);
		Object containment = clipboard.getObject(rootObjectKey + " containment"); //$NON-NLS-1$
		List<EObject> originals = new ArrayList<EObject>();
		if (value instanceof List)
			originals.addAll((List) value);
		else
			originals.add((EObject) value);

		EcoreUtil.Copier copier = new EcoreUtil.Copier() {
			public EObject get(Object key) {
				EObject copy = super.get(key);
				return copy != null ? copy : table.get(key);
			}

			protected void copyAttribute(EAttribute attribute, EObject original, EObject copy) {
				if (attribute.isID())
					copy.eSet(attribute, UIDGenerator.getUID(rootObjectKey));
				else
					super.copyAttribute(attribute, original, copy);
			}
		};
		List<EObject> copies = new ArrayList<EObject>(copier.copyAll(originals));
		copier.copyReferences();

		isPrepared = true;
		isExecutable = true;
		for (int i = 0; i < copies.size(); i++) {
			EObject original = originals.get(i), copy = copies.get(i);
			EReference ref = containment instanceof Map ? (EReference) ((Map) containment).get(original)
					: containment instanceof EReference ? (EReference) containment : null;
			if (ref == null || !ref.getEContainingClass().isSuperTypeOf(newContainer.eClass()))
				ref = findContainment(copy);
			if (ref == null)
				throw new IllegalStateException("No containment for " + copy.eClass().getName() + " in " + newContainer.eClass().getName()); //$NON-NLS-1$ //$NON-NLS-2$
			Command add = ref.isMany() ? new AddCommand(BasicCommandConstants.dummyEditingDomain, newContainer, ref, copy)
					: new SetCommand(BasicCommandConstants.dummyEditingDomain, newContainer, ref, copy);
			if (!appendAndExecute(add))
				throw new IllegalStateException("Cannot add the copy to " + ref.getName()); //$NON-NLS-1$
		}
		table.putAll(copier);
		copyMap = new HashMap(copier);
		copiedObject = value instanceof List ? copies : copies.get(0);
	}

	/** The first containment of the new container whose type fits the copy. */
	private EReference findContainment(EObject copy) {
		for (EReference r : newContainer.eClass().getEAllContainments())
			if (r.isChangeable() && r.getEReferenceType().isInstance(copy))
				return r;
		return null;
	}

	public void undo() {
		super.undo();
		Clipboard.getClipboardInstance().getCopyTable().keySet().removeAll(copyMap.keySet());
	}

	public void redo() {
		super.redo();
		Clipboard.getClipboardInstance().getCopyTable().putAll(copyMap);
	}
}
