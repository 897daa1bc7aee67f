// Stands in for the Facebook SDK's FacebookCallback (not served): what a share or login reports
// back. Nothing is ever shared, so nothing reports.
package com.facebook

interface FacebookCallback<T>
