/*
 * Empty public class with no fields or methods, so instances carry no data.
 */
package appframe.fortest;

public class MockUserBean {
}
