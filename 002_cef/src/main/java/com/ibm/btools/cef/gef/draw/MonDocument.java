/*
 * A Document wrapper that passes DOM calls on to a wrapped document and marks elements as they are
 * built. The extra work happens in createElementNS. It asks the delegate for the element and gives
 * an element named "svg" an xmlns:mm declaration. When VisualizationModelGenerator reports it is
 * enabled and lists the tag name, the element also gets an mm:id drawn from the generator.
 * createElement only prints a trace line to standard output before forwarding, and every other
 * method returns the delegate's answer unchanged. The wrapper keeps no state besides the delegate,
 * so the tree itself lives in the wrapped document.
 */
package com.ibm.btools.cef.gef.draw;

import java.util.Collection;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.UserDataHandler;

/**
 * Implements Document method by method instead of extending a parser class, so it can sit in front
 * of any DOM implementation. Code that builds the SVG must be handed this object rather than the
 * delegate, because only calls that pass through it get ids.
 */
public class MonDocument implements Document {

    public static final String copyright = "Licensed Material - Property of Acme Software  5724-I74, 5724-I75 (C) Copyright Acme Software 2008, 2010. All Rights Reserved. " + //$NON-NLS-1$
            "U.S. Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
            "restricted by GSA ADP Schedule Contract with Acme Software." //$NON-NLS-1$
			.intern();

    /**
     * The wrapped document, which creates and owns every node. A created element reports the
     * delegate as its owner, so element.getOwnerDocument().createElementNS(...) bypasses this
     * wrapper and adds no mm:id.
     */
    private Document delegate = null;
    
    /**
     * Stores the delegate as given, with no check. A null delegate only shows up as a
     * NullPointerException on the first forwarded call.
     */
    public MonDocument(Document delegate) {
        this.delegate = delegate;
    }
    
	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#createAttribute(java.lang.String)
	 */
	public Attr createAttribute(String name) throws DOMException {
		// Attributes come from the delegate and pass through unchanged, with no namespace or id
		// handling.
		return delegate.createAttribute(name);
	}

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#createAttributeNS(java.lang.String, java.lang.String)
     */
    public Attr createAttributeNS(String namespaceURI, String qualifiedName) throws DOMException {
        return delegate.createAttributeNS(namespaceURI, qualifiedName);
    }

    /* (non-Javadoc)
	 * @see org.w3c.dom.Document#createCDATASection(java.lang.String)
	 */
	public CDATASection createCDATASection(String data) throws DOMException {
		return delegate.createCDATASection(data);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#createComment(java.lang.String)
	 */
	public Comment createComment(String data) {
		return delegate.createComment(data);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#createDocumentFragment()
	 */
	public DocumentFragment createDocumentFragment() {
		return delegate.createDocumentFragment();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#createElement(java.lang.String)
	 */
	public Element createElement(String tagName) throws DOMException {
	    // Prints every non-namespace element creation to standard output, whatever the generator's
	    // state. This path never adds xmlns:mm or mm:id, even for tag names the generator lists.
	    System.out.println("MonDocument.createElement(): Creating element with tagname: " + tagName);
		return delegate.createElement(tagName);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#createElementNS(java.lang.String, java.lang.String)
	 */
	public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException {
	    // The delegate creates the element first, so the attributes below are set on an element
	    // owned by the wrapped document. A DOMException for an invalid name propagates before the
	    // generator is consulted.
	    Element e = delegate.createElementNS(namespaceURI, qualifiedName);
	    // The root declares the mm prefix, so that the written SVG is well-formed for namespace-aware readers.
	    if ("svg".equals(qualifiedName)) e.setAttribute("xmlns:mm", VisualizationModelGenerator.NAMESPACE_URI); //$NON-NLS-1$ //$NON-NLS-2$
	    
	    // Read on each call, so switching the generator on or off affects only elements created
	    // afterwards; elements already built keep or lack their mm:id. The xmlns:mm declaration
	    // above is added whether this is true or not.
	    boolean enable = VisualizationModelGenerator.instance().getEnable();
	    if (enable) {
	        // Matching uses the full qualified name with Collection.contains. A prefixed name such
	        // as "svg:rect" matches only if the collection holds that exact string, not "rect".
	        Collection tagNames = VisualizationModelGenerator.instance().getSvgElementsToCreateMonIdsFor();

	        // Both conditions must hold before an id is drawn, so the generator is asked for an id
	        // only for elements that will carry one.
	        if (tagNames.size() > 0 && tagNames.contains(qualifiedName)) {
                // One id per matching element, in creation order. For example, creating "rect",
                // "text" and "rect" with only "rect" listed calls generateId twice and leaves the
                // text element without an mm:id.
                int id = VisualizationModelGenerator.instance().generateId();
                // Plain setAttribute with the prefixed name stores an attribute named "mm:id" with
                // no namespace URI. The literal prefix, together with the xmlns:mm declaration on
                // the svg root, binds it to the namespace once the document is written out and
                // parsed again. The int becomes its decimal text, so id 42 is stored as "42".
                e.setAttribute("mm:id", "" + id);	            
	        }
	    }
	    
	    // The element is returned detached; the caller must still insert it, and insertion goes
	    // through the delegate.
	    return e;
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#createEntityReference(java.lang.String)
	 */
	public EntityReference createEntityReference(String name) throws DOMException {
		return delegate.createEntityReference(name);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#createProcessingInstruction(java.lang.String, java.lang.String)
	 */
	public ProcessingInstruction createProcessingInstruction(String target, String data) throws DOMException {
		return delegate.createProcessingInstruction(target, data);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#createTextNode(java.lang.String)
	 */
	public Text createTextNode(String data) {
		return delegate.createTextNode(data);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#getDoctype()
	 */
	public DocumentType getDoctype() {
		return delegate.getDoctype();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#getDocumentElement()
	 */
	public Element getDocumentElement() {
		return delegate.getDocumentElement();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#getElementById(java.lang.String)
	 */
	public Element getElementById(String elementId) {
		return delegate.getElementById(elementId);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#getElementsByTagName(java.lang.String)
	 */
	public NodeList getElementsByTagName(String tagname) {
		return delegate.getElementsByTagName(tagname);
	}

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#getElementsByTagNameNS(java.lang.String, java.lang.String)
     */
    public NodeList getElementsByTagNameNS(String namespaceURI, String localName) {
        return delegate.getElementsByTagNameNS(namespaceURI, localName);
    }

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#getImplementation()
	 */
	public DOMImplementation getImplementation() {
		return delegate.getImplementation();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Document#importNode(org.w3c.dom.Node, boolean)
	 */
	public Node importNode(Node importedNode, boolean deep) throws DOMException {
		// The delegate creates the imported copy itself, so it keeps any mm:id its source had and
		// no new id is generated for it or its descendants.
		return delegate.importNode(importedNode, deep);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#appendChild(org.w3c.dom.Node)
	 */
	public Node appendChild(Node newChild) throws DOMException {
		// Children are added to the wrapped document. Appending the root element here makes it the
		// delegate's document element, which getDocumentElement then returns.
		return delegate.appendChild(newChild);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#cloneNode(boolean)
	 */
	public Node cloneNode(boolean deep) {
		// Returns the delegate's own clone, not a wrapped one. Elements later created on the clone
		// get no xmlns:mm or mm:id, and copied elements keep the ids they already had.
		return delegate.cloneNode(deep);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getAttributes()
	 */
	public NamedNodeMap getAttributes() {
		return delegate.getAttributes();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getChildNodes()
	 */
	public NodeList getChildNodes() {
		return delegate.getChildNodes();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getFirstChild()
	 */
	public Node getFirstChild() {
		return delegate.getFirstChild();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getLastChild()
	 */
	public Node getLastChild() {
		return delegate.getLastChild();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getLocalName()
	 */
	public String getLocalName() {
		return delegate.getLocalName();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getNamespaceURI()
	 */
	public String getNamespaceURI() {
		return delegate.getNamespaceURI();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getNextSibling()
	 */
	public Node getNextSibling() {
		return delegate.getNextSibling();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getNodeName()
	 */
	public String getNodeName() {
		return delegate.getNodeName();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getNodeType()
	 */
	public short getNodeType() {
		return delegate.getNodeType();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getNodeValue()
	 */
	public String getNodeValue() throws DOMException {
		return delegate.getNodeValue();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getOwnerDocument()
	 */
	public Document getOwnerDocument() {
		// For a Document node the DOM defines the owner document as null, so this offers no route
		// back to the wrapper either.
		return delegate.getOwnerDocument();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getParentNode()
	 */
	public Node getParentNode() {
		return delegate.getParentNode();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getPrefix()
	 */
	public String getPrefix() {
		return delegate.getPrefix();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#getPreviousSibling()
	 */
	public Node getPreviousSibling() {
		return delegate.getPreviousSibling();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#hasAttributes()
	 */
	public boolean hasAttributes() {
		return delegate.hasAttributes();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#hasChildNodes()
	 */
	public boolean hasChildNodes() {
		return delegate.hasChildNodes();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#insertBefore(org.w3c.dom.Node, org.w3c.dom.Node)
	 */
	public Node insertBefore(Node newChild, Node refChild) throws DOMException {
		return delegate.insertBefore(newChild, refChild);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#isSupported(java.lang.String, java.lang.String)
	 */
	public boolean isSupported(String feature, String version) {
		return delegate.isSupported(feature, version);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#normalize()
	 */
	public void normalize() {
		delegate.normalize();
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#removeChild(org.w3c.dom.Node)
	 */
	public Node removeChild(Node oldChild) throws DOMException {
		// Removing a node does not hand its id back to the generator; a removed element simply
		// takes its mm:id attribute with it.
		return delegate.removeChild(oldChild);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#replaceChild(org.w3c.dom.Node, org.w3c.dom.Node)
	 */
	public Node replaceChild(Node newChild, Node oldChild) throws DOMException {
		return delegate.replaceChild(newChild, oldChild);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#setNodeValue(java.lang.String)
	 */
	public void setNodeValue(String nodeValue) throws DOMException {
		delegate.setNodeValue(nodeValue);
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.Node#setPrefix(java.lang.String)
	 */
	public void setPrefix(String prefix) throws DOMException {
		delegate.setPrefix(prefix);
	}

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#adoptNode(org.w3c.dom.Node)
     */
    public Node adoptNode(Node source) throws DOMException {
        return delegate.adoptNode(source);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#getDocumentURI()
     */
    public String getDocumentURI() {
        return delegate.getDocumentURI();
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#getDomConfig()
     */
    public DOMConfiguration getDomConfig() {
        return delegate.getDomConfig();
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#getInputEncoding()
     */
    public String getInputEncoding() {
        return delegate.getInputEncoding();
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#getStrictErrorChecking()
     */
    public boolean getStrictErrorChecking() {
        return delegate.getStrictErrorChecking();
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#getXmlEncoding()
     */
    public String getXmlEncoding() {
        return delegate.getXmlEncoding();
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#getXmlStandalone()
     */
    public boolean getXmlStandalone() {
        return delegate.getXmlStandalone();
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#getXmlVersion()
     */
    public String getXmlVersion() {
        return delegate.getXmlVersion();
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#normalizeDocument()
     */
    public void normalizeDocument() {
        delegate.normalizeDocument();
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#renameNode(org.w3c.dom.Node, java.lang.String, java.lang.String)
     */
    public Node renameNode(Node n, String namespaceURI, String qualifiedName) throws DOMException {
        // Renaming runs entirely in the delegate. The element keeps its attributes, and its new
        // name is not checked against the generator's tag list, so no mm:id is added or removed.
        return delegate.renameNode(n, namespaceURI, qualifiedName);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#setDocumentURI(java.lang.String)
     */
    public void setDocumentURI(String documentURI) {
        delegate.setDocumentURI(documentURI);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#setStrictErrorChecking(boolean)
     */
    public void setStrictErrorChecking(boolean strictErrorChecking) {
        delegate.setStrictErrorChecking(strictErrorChecking);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#setXmlStandalone(boolean)
     */
    public void setXmlStandalone(boolean xmlStandalone) throws DOMException {
        delegate.setXmlStandalone(xmlStandalone);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Document#setXmlVersion(java.lang.String)
     */
    public void setXmlVersion(String xmlVersion) throws DOMException {
        delegate.setXmlVersion(xmlVersion);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#compareDocumentPosition(org.w3c.dom.Node)
     */
    public short compareDocumentPosition(Node other) throws DOMException {
        return delegate.compareDocumentPosition(other);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#getBaseURI()
     */
    public String getBaseURI() {
        return delegate.getBaseURI();
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#getFeature(java.lang.String, java.lang.String)
     */
    public Object getFeature(String feature, String version) {
        return delegate.getFeature(feature, version);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#getTextContent()
     */
    public String getTextContent() throws DOMException {
        return delegate.getTextContent();
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#getUserData(java.lang.String)
     */
    public Object getUserData(String key) {
        return delegate.getUserData(key);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#isDefaultNamespace(java.lang.String)
     */
    public boolean isDefaultNamespace(String namespaceURI) {
        return delegate.isDefaultNamespace(namespaceURI);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#isEqualNode(org.w3c.dom.Node)
     */
    public boolean isEqualNode(Node arg) {
        return delegate.isEqualNode(arg);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#isSameNode(org.w3c.dom.Node)
     */
    public boolean isSameNode(Node other) {
        return delegate.isSameNode(other);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#lookupNamespaceURI(java.lang.String)
     */
    public String lookupNamespaceURI(String prefix) {
        return delegate.lookupNamespaceURI(prefix);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#lookupPrefix(java.lang.String)
     */
    public String lookupPrefix(String namespaceURI) {
        return delegate.lookupPrefix(namespaceURI);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#setTextContent(java.lang.String)
     */
    public void setTextContent(String textContent) throws DOMException {
        delegate.setTextContent(textContent);
    }

    /* (non-Javadoc)
     * @see org.w3c.dom.Node#setUserData(java.lang.String, java.lang.Object, org.w3c.dom.UserDataHandler)
     */
    public Object setUserData(String key, Object data, UserDataHandler handler) {
        // User data is stored on the delegate node, so data set through the wrapper is visible
        // when the delegate is used directly, and the reverse.
        return delegate.setUserData(key, data, handler);
    }
}
