package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.main.CommonPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class provides a facility to determine the locale specific SVG font provided
 * in the locale_fonts_svg.xml
 *
 */
public class LocaleFontReader {
    public static final String copyright = "Licensed Material - Property of Acme Software  5724-I74, 5724-I75 (C) Copyright Acme Software 2008, 2010. All Rights Reserved. " + //$NON-NLS-1$
            "U.S. Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
            "restricted by GSA ADP Schedule Contract with Acme Software." //$NON-NLS-1$
            .intern();

    private static final String localeFontsFileName = "locale_fonts_svg.xml"; //$NON-NLS-1$

    /**
     * Locate the configuration file, parse it and determine the font to use
     * for a locale.
     *
     * @param locale locale whose language is looked up
     * @return locale_font to use for the specified locale
     */
    public static String getLocaleFont(Locale locale) {
        // The file is looked up in the root of this plug-in's bundle, resolved to a local path.
        // Parse and I/O failures are only printed and leave doc null. Without a started plug-in
        // (a program run outside the workbench) there is no bundle, and the answer is empty.
        if (CommonPlugin.getDefault() == null || CommonPlugin.getDefault().getBundle() == null) {
            return ""; //$NON-NLS-1$
        }
        URL fileURL = CommonPlugin.getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
        Document doc = null;
        try {
            String realPath = Platform.resolve(fileURL).getFile();
            File fontFile = new File(realPath,localeFontsFileName);
            DocumentBuilderFactory factory =
                DocumentBuilderFactory.newInstance();
            // do not resolve external entities
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            DocumentBuilder builder;
            builder = factory.newDocumentBuilder();
            doc = builder.parse(fontFile);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Every failure path returns an empty string. Callers cannot tell a missing or unreadable
        // file apart from a language with no entry.
        if (doc == null) {
            return ""; //$NON-NLS-1$
        }
        Element root = doc.getDocumentElement();
        // getElementsByTagName matches at any depth below the root, in document order.
        NodeList localeNodeList = root.getElementsByTagName("locale"); //$NON-NLS-1$
        if (localeNodeList == null || localeNodeList.getLength() <= 0) {
            return ""; //$NON-NLS-1$
        }

        // Only the language part is compared, ignoring case; country and variant play no role.
        // locale must not be null.
        String currentLocale = locale.getLanguage();
        for (int i = 0; i < localeNodeList.getLength(); i++) {
            Element localeElement = (Element) localeNodeList.item(i);
            if (localeElement == null) {
                continue;
            }
            String languageString = localeElement.getAttribute("language"); //$NON-NLS-1$
            if (languageString == null ||
                    languageString.trim().length() == 0 ||
                    !languageString.equalsIgnoreCase(currentLocale)) {
                continue;
            }
            NodeList localeFontNodeList =
                localeElement.getElementsByTagName("locale_font"); //$NON-NLS-1$
            // A matching locale with no usable locale_font does not end the search. Later locale
            // elements with the same language are still tried.
            if (localeFontNodeList == null || localeFontNodeList.getLength() <= 0) {
                continue;
            }
            for (int j = 0; j < localeFontNodeList.getLength(); j++) {
                Element localeFontElement =
                    (Element) localeFontNodeList.item(j);
                String localeFontName = localeFontElement.getAttribute("name"); //$NON-NLS-1$
                // The first non-blank name wins and is returned untrimmed.
                if (localeFontName != null && localeFontName.trim().length() > 0) {
                    return localeFontName;
                }
            }//end of inner for
        }//end of outer for
        return ""; //$NON-NLS-1$
    }
}
