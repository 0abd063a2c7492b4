/*
 * Creates a new SignPdfDocumentGenerator on each get call; getInstance returns one shared factory
 * instance, built when the nested InstanceHolder class is first loaded.
 */
package app.docscanner.di;

import di.Provider;

import signpdf.SignPdfDocumentGenerator;

public final class ScannerSessionFactory implements Provider {

    public static ScannerSessionFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public Object get() {
        return new SignPdfDocumentGenerator();
    }

    private static final class InstanceHolder {

        private static final ScannerSessionFactory INSTANCE = new ScannerSessionFactory();

        static ScannerSessionFactory getInstance() {
            return INSTANCE;
        }
    }
}
