/*
 * Maps a table ID to a grid generator class named in the gridgenerator.properties resource and
 * creates a new instance by reflection. The properties are loaded once into a static field on
 * first use and shared by all factory instances.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * 説明:
 * テーブルIDに応じたHtmlGeneratorを生成するFactory
 */
public class HtmlGeneratorFactory {

    /** リソースファイルの名前 */
    private static final String GENERATOR_RESOURCE
                    = "gridgenerator.properties";

    /** プロパティ */
    private static Properties properties = null;

    /**
     * プロパティを取得する
     *
     * @return プロパティ
     */
    private Properties getProperties() {
        // The file is read only while the static field is null; a failed load adds error message
        // 10000006 and leaves the field null, so the next call tries again.
        if (properties == null) {
            Properties newProperties = null;
            try {
                ClassLoader loader = Thread.currentThread()
                        .getContextClassLoader();
                File file = new File(loader.getResource(GENERATOR_RESOURCE)
                        .toURI().getPath());
                newProperties = new Properties();
                FileInputStream fis = new FileInputStream(file);
                newProperties.load(fis);
                fis.close();
                properties = newProperties;
            } catch (Exception e) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
           }
        }
        return properties;
    }

    /**
     * リソースファイルからgeneratorのクラスを読み込む
     * Resourceファイルから、idに応じるGeneratorのFull Pathを取出し、
     * リフレクションでGeneratorのクラスを作成
     *
     * @param tableId テーブルID
     * @return AbstractHtmlGenerator
     */
    public AbstractHtmlGenerator createGenerator(String tableId) {
        AbstractHtmlGenerator generator = null;
        try {
            // An unknown table ID, missing properties or a class that cannot be instantiated ends
            // here with error message 10000006 and a null result, so callers must check for null.
            String fullPath = getProperties().getProperty(tableId);
            Class cls = Class.forName(fullPath);
            generator = (AbstractHtmlGenerator)cls.newInstance();
        } catch (Exception cnfe) {
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        return generator;
    }
}
