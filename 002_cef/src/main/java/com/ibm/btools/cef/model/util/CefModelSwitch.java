/*
 * Dispatches an object by its model class to a chain of case methods, from the most specific class
 * to the most general, and returns the first non-null result. doSwitch(EObject) starts from the
 * object's EClass; classes of this package go to the integer switch, while classes from other
 * packages climb their first supertype until one belongs here or none remain. Subclasses override
 * only the case methods they need; the base versions all return null, so with no overrides every
 * path ends at defaultCase.
 */
package com.ibm.btools.cef.model.util;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.CommonVisualModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.LinkAnchorPoint;
import com.ibm.btools.cef.model.LinkBendpoint;
import com.ibm.btools.cef.model.LinkBendpointList;
import com.ibm.btools.cef.model.ModelProperty;
import com.ibm.btools.cef.model.NodeBound;
import com.ibm.btools.cef.model.VirtualSourceModel;
import com.ibm.btools.cef.model.VirtualTargetModel;
import com.ibm.btools.cef.model.VisualModelDocument;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It calls the <code>caseXXX</code> method
 * of the object's class, then those of its supertypes, until one returns a non-null result.
 */
public class CefModelSwitch {
	/**
	 * The cached model package
	 */
	protected static CefModelPackage modelPackage;

	public CefModelSwitch() {
		// Static and shared by every instance, so the first construction sets it for all.
		if (modelPackage == null) {
			modelPackage = CefModelPackage.eINSTANCE;
		}
	}

	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Classes of this package dispatch by classifier ID; others climb through their first supertype.
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		// An identity test: a class belongs here only when its containing package is the cached
		// package instance.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			// Only the first supertype is followed, so a match reachable only through a later
			// supertype is never found and the walk ends at defaultCase.
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * The IDs are the classifier IDs of CefModelPackageImpl; 0 and 12 are abstract and have no case.
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		// Each branch casts to the class the ID stands for; an ID paired with an object of another
		// type throws ClassCastException.
		switch (classifierID) {
			case 1: {
				CommonLabelModel commonLabelModel = (CommonLabelModel)theEObject;
				Object result = caseCommonLabelModel(commonLabelModel);
				// The chain runs label, node, visual, common, so a subclass overriding only
				// caseCommonNodeModel answers for labels too.
				if (result == null) result = caseCommonNodeModel(commonLabelModel);
				if (result == null) result = caseCommonVisualModel(commonLabelModel);
				if (result == null) result = caseCommonModel(commonLabelModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				CommonLinkModel commonLinkModel = (CommonLinkModel)theEObject;
				// Links never reach caseCommonNodeModel; after their own case they go straight to
				// the visual case.
				Object result = caseCommonLinkModel(commonLinkModel);
				if (result == null) result = caseCommonVisualModel(commonLinkModel);
				if (result == null) result = caseCommonModel(commonLinkModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				CommonNodeModel commonNodeModel = (CommonNodeModel)theEObject;
				Object result = caseCommonNodeModel(commonNodeModel);
				if (result == null) result = caseCommonVisualModel(commonNodeModel);
				if (result == null) result = caseCommonModel(commonNodeModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				Content content = (Content)theEObject;
				// Content has no more general model case, so a null here goes straight to
				// defaultCase; the same holds for IDs 7 to 11 and 15.
				Object result = caseContent(content);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				VirtualSourceModel virtualSourceModel = (VirtualSourceModel)theEObject;
				// A virtual source counts as a node, so an unanswered caseVirtualSourceModel falls
				// to caseCommonNodeModel.
				Object result = caseVirtualSourceModel(virtualSourceModel);
				if (result == null) result = caseCommonNodeModel(virtualSourceModel);
				if (result == null) result = caseCommonVisualModel(virtualSourceModel);
				if (result == null) result = caseCommonModel(virtualSourceModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				VirtualTargetModel virtualTargetModel = (VirtualTargetModel)theEObject;
				Object result = caseVirtualTargetModel(virtualTargetModel);
				if (result == null) result = caseCommonNodeModel(virtualTargetModel);
				if (result == null) result = caseCommonVisualModel(virtualTargetModel);
				if (result == null) result = caseCommonModel(virtualTargetModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				NodeBound nodeBound = (NodeBound)theEObject;
				Object result = caseNodeBound(nodeBound);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				LinkBendpointList linkBendpointList = (LinkBendpointList)theEObject;
				Object result = caseLinkBendpointList(linkBendpointList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				LinkBendpoint linkBendpoint = (LinkBendpoint)theEObject;
				Object result = caseLinkBendpoint(linkBendpoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				ModelProperty modelProperty = (ModelProperty)theEObject;
				Object result = caseModelProperty(modelProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				// The argument is already an EObject, so this cast never fails.
				EObject eObject = (EObject)theEObject;
				Object result = caseEObject(eObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				VisualModelDocument visualModelDocument = (VisualModelDocument)theEObject;
				Object result = caseVisualModelDocument(visualModelDocument);
				// A document is a common model but not a visual one, so it skips the node and
				// visual cases.
				if (result == null) result = caseCommonModel(visualModelDocument);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				CommonContainerModel commonContainerModel = (CommonContainerModel)theEObject;
				Object result = caseCommonContainerModel(commonContainerModel);
				// A container counts as a node, sharing the node, visual and common cases with
				// labels and virtual endpoints.
				if (result == null) result = caseCommonNodeModel(commonContainerModel);
				if (result == null) result = caseCommonVisualModel(commonContainerModel);
				if (result == null) result = caseCommonModel(commonContainerModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				LinkAnchorPoint linkAnchorPoint = (LinkAnchorPoint)theEObject;
				Object result = caseLinkAnchorPoint(linkAnchorPoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Unknown IDs, including 0 and 12, go to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Each case returns null, which lets the switch go on to the next, more general case.
	 */
	public Object caseCommonModel(CommonModel object) {
		return null;
	}

	public Object caseCommonLabelModel(CommonLabelModel object) {
		return null;
	}

	public Object caseCommonLinkModel(CommonLinkModel object) {
		return null;
	}

	public Object caseCommonNodeModel(CommonNodeModel object) {
		return null;
	}

	public Object caseContent(Content object) {
		return null;
	}

	public Object caseVirtualSourceModel(VirtualSourceModel object) {
		return null;
	}

	public Object caseVirtualTargetModel(VirtualTargetModel object) {
		return null;
	}

	public Object caseNodeBound(NodeBound object) {
		return null;
	}

	public Object caseLinkBendpointList(LinkBendpointList object) {
		return null;
	}

	public Object caseLinkBendpoint(LinkBendpoint object) {
		return null;
	}

	public Object caseModelProperty(ModelProperty object) {
		return null;
	}

	public Object caseEObject(EObject object) {
		return null;
	}

	public Object caseCommonVisualModel(CommonVisualModel object) {
		return null;
	}

	public Object caseVisualModelDocument(VisualModelDocument object) {
		return null;
	}

	public Object caseCommonContainerModel(CommonContainerModel object) {
		return null;
	}

	public Object caseLinkAnchorPoint(LinkAnchorPoint object) {
		return null;
	}

	/**
	 * The last fallback on every path; returning null here makes doSwitch return null when no case
	 * answers.
	 */
	public Object defaultCase(EObject object) {
		return null;
	}
}
