// Stand-in for the maker's membership bean.
package com.wedev.tools.bean;

public class MemberBean {
}
