// Stand-in for the AerServ SDK's AdManager (the SDK is not served here): only what the library calls.
package com.aerserv.sdk.controller;

public class AdManager {
}
