/*
 * Lets code in this package use accountinfo.AccountInfoModule by its short name.
 */
package fs

typealias AccountInfoModule = accountinfo.AccountInfoModule
