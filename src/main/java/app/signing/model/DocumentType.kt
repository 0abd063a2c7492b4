/*
 * Lists the three kinds of document the signing flow tells apart.
 */
package app.signing.model

enum class DocumentType { PDF, IMAGE, OTHER }
