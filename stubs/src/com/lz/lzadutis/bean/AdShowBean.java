// Stand-in for AdShowBean of the maker's ad SDK (com.lz.lzadutis), which no registry serves: the
// report that an ad came on screen. The app reads nothing from it.
package com.lz.lzadutis.bean;

public class AdShowBean {
}
