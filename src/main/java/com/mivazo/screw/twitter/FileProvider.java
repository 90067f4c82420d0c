/*
 * The support library's FileProvider, subclassed unchanged under this package.
 */
package com.mivazo.screw.twitter;

public class FileProvider extends android.support.v4.content.FileProvider {
}
