/*
 * Holds one agent's JSON fields through plain setters. Only name, address, lat and lon can be read
 * back, and MainActivityTest checks that each marker's title equals its agent's name.
 */
package com.rentano.legrand.pialplus.common;

/**
 * One agent as read by JSONAgentParser; the map shows its name and address at (lat, lon).
 */
public class Agent {
    private String id;
    private String title;
    private String name;
    private String site;
    private String address;
    private String neighborhood;
    private String state;
    private String city;
    private String email;
    private String phone;
    /**
     * lat and lon stay 0.0 when never set. ParserErrorTest expects an agent whose lat is missing,
     * empty or the text "null", or whose lon is zero, to get no marker.
     */
    private double lat;
    private double lon;

    public void setId(String id) { this.id = id; }

    public void setTitle(String title) { this.title = title; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setSite(String site) { this.site = site; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public void setNeighborhood(String neighborhood) { this.neighborhood = neighborhood; }

    public void setState(String state) { this.state = state; }

    public void setCity(String city) { this.city = city; }

    public void setEmail(String email) { this.email = email; }

    public void setPhone(String phone) { this.phone = phone; }

    public double getLat() { return lat; }

    public void setLat(double lat) { this.lat = lat; }

    public double getLon() { return lon; }

    public void setLon(double lon) { this.lon = lon; }
}
