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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model.
 * 
 * @see com.ibm.btools.cef.model.CefModelPackage
 */
public class CefModelAdapterFactory
        extends AdapterFactoryImpl
{
    static final String copyright = "\u00a9 Copyright Sample Holdings 2003, 2010.";

    /**
     * The cached model package
     * 
     */
    protected static CefModelPackage modelPackage;

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     */
    protected CefModelSwitch modelSwitch = new CefModelSwitch() {
        // Each case hands back whatever its create method returns; which cases are tried for an
        // object, and in what order, is decided by CefModelSwitch.
        public Object caseCommonModel(CommonModel object) {
            return createCommonModelAdapter();
        }

        public Object caseCommonLabelModel(CommonLabelModel object) {
            return createCommonLabelModelAdapter();
        }

        public Object caseCommonLinkModel(CommonLinkModel object) {
            return createCommonLinkModelAdapter();
        }

        public Object caseCommonNodeModel(CommonNodeModel object) {
            return createCommonNodeModelAdapter();
        }

        public Object caseContent(Content object) {
            return createContentAdapter();
        }

        public Object caseVirtualSourceModel(VirtualSourceModel object) {
            return createVirtualSourceModelAdapter();
        }

        public Object caseVirtualTargetModel(VirtualTargetModel object) {
            return createVirtualTargetModelAdapter();
        }

        public Object caseNodeBound(NodeBound object) {
            return createNodeBoundAdapter();
        }

        public Object caseLinkBendpointList(LinkBendpointList object) {
            return createLinkBendpointListAdapter();
        }

        public Object caseLinkBendpoint(LinkBendpoint object) {
            return createLinkBendpointAdapter();
        }

        public Object caseModelProperty(ModelProperty object) {
            return createModelPropertyAdapter();
        }

        public Object caseEObject(EObject object) {
            return createEObjectAdapter();
        }

        public Object caseCommonVisualModel(CommonVisualModel object) {
            return createCommonVisualModelAdapter();
        }

        public Object caseVisualModelDocument(VisualModelDocument object) {
            return createVisualModelDocumentAdapter();
        }

        public Object caseCommonContainerModel(CommonContainerModel object) {
            return createCommonContainerModelAdapter();
        }

        public Object caseLinkAnchorPoint(LinkAnchorPoint object) {
            return createLinkAnchorPointAdapter();
        }

        // Objects no other case handles reuse createEObjectAdapter, so overriding that one method
        // covers them as well as the EObject case.
        public Object defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an instance of the adapter factory.
     */
    public CefModelAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = CefModelPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object. This implementation
     * returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * 
     * @return whether this factory is applicable for the type of the object.
     */
    public boolean isFactoryForType(Object object) {
        // adapt() also asks this with the requested type key, not only with model objects. Only
        // the package itself, or an object whose EClass belongs to this package, matches by
        // identity; anything else, including null, gives false.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject) object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * Creates an adapter for the <code>target</code>.
     * 
     * @param target
     *        the object to adapt.
     * @return the adapter for the <code>target</code>.
     */
    public Adapter createAdapter(Notifier target) {
        // The target must be an EObject or the cast throws ClassCastException. A null result means
        // no adapter is attached; every create method below returns null, so a subclass must
        // override them to supply adapters.
        return (Adapter) modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for a '{@link CommonModel <em>Common Model</em>}'. This default
     * implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createCommonModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link CommonLabelModel <em>Common Label Model</em>}'. This
     * default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createCommonLabelModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link CommonLinkModel <em>Common Link Model</em>}'. This
     * default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createCommonLinkModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link CommonNodeModel <em>Common Node Model</em>}'. This
     * default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createCommonNodeModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link Content <em>Content</em>}'. This default implementation
     * returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createContentAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link VirtualSourceModel <em>Virtual Source Model</em>}'. This
     * default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createVirtualSourceModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link VirtualTargetModel <em>Virtual Target Model</em>}'. This
     * default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createVirtualTargetModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link NodeBound <em>Node Bound</em>}'. This default
     * implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createNodeBoundAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link LinkBendpointList <em>Link Bendpoint List</em>}'. This
     * default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createLinkBendpointListAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link LinkBendpoint <em>Link Bendpoint</em>}'. This default
     * implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createLinkBendpointAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link ModelProperty <em>Model Property</em>}'. This default
     * implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createModelPropertyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case. This default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link CommonVisualModel <em>Common Visual Model</em>}'. This
     * default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createCommonVisualModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link VisualModelDocument <em>Visual Model Document</em>}'.
     * This default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createVisualModelDocumentAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link CommonContainerModel
     * <em>Common Container Model</em>}'. This default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createCommonContainerModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for a '{@link LinkAnchorPoint <em>Link Anchor Point</em>}'. This
     * default implementation returns null.
     * 
     * @return the new adapter or <code>null</code>.
     */
    public Adapter createLinkAnchorPointAdapter() {
        return null;
    }

}
