/*
 * Creates connector and link model objects and converts the two connector enum types to and from
 * text, choosing by the classifier IDs the package assigns. create handles IDs 0 and 1, and
 * createFromString and convertToString handle IDs 2 and 3. Every other ID throws
 * IllegalArgumentException naming the classifier.
 */
package com.ibm.btools.cef.gef.model.impl;

import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.model.ConnectorOrientation;
import com.ibm.btools.cef.gef.model.ConnectorType;
import com.ibm.btools.cef.gef.model.GefModelFactory;
import com.ibm.btools.cef.gef.model.GefModelPackage;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class GefModelFactoryImpl
        extends EFactoryImpl
        implements GefModelFactory {
    final static String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

    public GefModelFactoryImpl() {
        super();
    }

    @Override
    public LinkWithConnectorModel createLinkWithConnectorModel() {
        LinkWithConnectorModelImpl linkWithConnectorModel = new LinkWithConnectorModelImpl();
        return linkWithConnectorModel;
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        // 2: connector orientation, 3: connector type
        switch (eDataType.getClassifierID()) {
            case 2: {
                // The enumerator is looked up from the text; a null result means the text matched
                // no literal, and that becomes an IllegalArgumentException rather than a null
                // value.
                ConnectorOrientation result = ConnectorOrientation.get(initialValue);
                if (result == null)
                    throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                return result;
            }
            case 3: {
                ConnectorType result = ConnectorType.get(initialValue);
                if (result == null)
                    throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                return result;
            }
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    @Override
    public ConnectorModel createConnectorModel() {
        ConnectorModelImpl connectorModel = new ConnectorModelImpl();
        return connectorModel;
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case 2:
                // Null stays null; any other value becomes its toString text.
                return instanceValue == null ? null : instanceValue.toString();
            case 3:
                return instanceValue == null ? null : instanceValue.toString();
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    @Override
    public GefModelPackage getGefModelPackage() {
        // The factory's owning package, cast to the connector model package type.
        return (GefModelPackage) getEPackage();
    }

    @Override
    public EObject create(EClass eClass) {
        // 0: connector model, 1: link with connector model
        switch (eClass.getClassifierID()) {
            case 0:
                return createConnectorModel();
            case 1:
                return createLinkWithConnectorModel();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Static access to the package singleton, usable without a factory instance.
     */
    public static GefModelPackage getPackage() {
        return GefModelPackage.eINSTANCE;
    }

} //GefModelFactoryImpl
