<?xml version="1.0" encoding="UTF-8"?>
<helpset version="2.0">
  <title>Money</title>
  <maps>
    <homeID>money</homeID>
    <mapref location="map.jhm"/>
  </maps>
</helpset>
