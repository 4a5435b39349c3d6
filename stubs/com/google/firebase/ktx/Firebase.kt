// Stand-in for Firebase's Kotlin entry object (Firebase is not served here); the analytics and
// remoteConfig extensions hang on it.
package com.google.firebase.ktx

object Firebase
