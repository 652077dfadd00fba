package akay.yazilim.worldmap;

/** Stand-in for the HttpUtils2 service module, which no module of the app calls. */
public class httputils2service {}
